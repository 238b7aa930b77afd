/*
 * Annotation placed on control fields to describe how each one should be handled: a Type kind, a
 * target class, and flags and names for language handling, frontend output, field replacement,
 * formulas and multi-value splitting. Runtime retention keeps the settings readable by reflection
 * on the field.
 */
package kd.bos.print.api.metedata.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ControlField {
	public enum Type {
		NORMAL, IGNORE, CONTROL, CHILDS, OBJECT, SPECIAL , FORMULA;
	}

	public Type type() default Type.NORMAL;
	
	public Class<?> target() default Object.class;

	/**
	 * @return : default to support another language
	 */
	public boolean langIsolate() default true;
	
	public boolean langConvert() default false;
	
	public boolean frontendIgnore() default false;
	
	public String replaceField() default "";
	
	public String formulaName() default "";

	public String langFields() default "";

	public String langSpecialId() default "";
	
	public boolean isBilingual() default false;
	
	public String multiSplitTag() default "";
}
