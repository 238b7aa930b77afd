/*
 * Moves a template between nested JSON maps and control beans by reflection, in both directions,
 * and merges per-language texts. convert fills each field from the map and hands nested controls
 * to the converter that PrintMetadataProxy returns for their type. buildDesignerMetadata walks the
 * same fields back and reduces each LocaleValue to one text. The translation methods all work on
 * the list getLocaleFields collects from a control tree and match outside maps by its keys, while
 * oriLang and langLayout are per-instance settings read by the designer build and by
 * mergeLocaleDataMap.
 */
package kd.bos.print.business.metedata.convert;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.ObjectUtils;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.business.metedata.LangLayout;

/**
 * Converts between designer maps and control beans, and merges translations into the locale fields
 * (the LocaleValue fields tagged langConvert) of a control and of every control under it. Fields are
 * found by reflection; a field's key is its name, a locale field's key is "controlId.fieldName".
 */
public abstract class AbstractMetatataConvert<T extends Control> {

    /**
     * One mapper serves all instances and is configured once; a source key with no matching
     * property is skipped rather than failing the conversion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Fallback language for designer output when a LocaleValue lacks the requested one; it stays
     * null until setOriLang is called.
     */
    private String oriLang;
    private LangLayout langLayout = LangLayout.HORIZONTAL;

    protected abstract T newBean();

    /**
     * Returns null for a null map. Only keys equal to a field name are read, and fields absent
     * from the map keep the values newBean gave them.
     */
    public T convert(Map<String, Object> sourceObj, String lang) {
        if (sourceObj == null) {
            return null;
        }
        T bean = newBean();
        for (Field field : getFields(bean.getClass())) {
            if (!sourceObj.containsKey(field.getName())) {
                continue;
            }
            ControlField controlField = field.getAnnotation(ControlField.class);
            Object source = sourceObj.get(field.getName());
            Object value = convertValue(field, getType(controlField), source, lang);
            // A null is not written into a primitive field, because Field.set would throw; such a
            // field keeps its default, e.g. 0 for an int.
            if (value != null || !field.getType().isPrimitive()) {
                setValue(bean, field, value);
            }
            // With replaceField, the raw source value is also stored under lang in the named
            // LocaleValue field, which is created if absent. If the named field is itself in the
            // source and comes later in field order, its own conversion replaces that map; a name
            // that matches no field throws KDBizException.
            if (controlField != null && StringUtils.isNotEmpty(controlField.replaceField())) {
                Field replaceField = getField(bean.getClass(), controlField.replaceField());
                getLocaleValue(bean, replaceField, true).put(lang, source);
            }
        }
        return bean;
    }

    public DesignerMetadata toDesignerMetadata(T bean, String lang) {
        return buildDesignerMetadata(bean, lang);
    }

    /**
     * localeDataMap maps a language to locale keys and their texts. Each non-blank text goes into
     * the matching field under its language, and the LocaleValue is created only at that point, so
     * blank texts never overwrite existing ones. With bilingual set, bilingual fields then get
     * every other language's text prefixed by the firstLang text.
     */
    public void mergeLocaleDataMap(T metadata, Map<String, Map<String, Object>> localeDataMap, String firstLang, boolean bilingual) {
        // A PrintMetadata with a paper uses the paper's langLayout, where null or an unknown name
        // means HORIZONTAL; every other case uses the instance setting.
        LangLayout layout = this.langLayout;
        if (metadata instanceof PrintMetadata && ((PrintMetadata) metadata).getPaper() != null) {
            layout = LangLayout.getInstance(((PrintMetadata) metadata).getPaper().getLangLayout());
        }
        for (LocaleField localeField : getLocaleFields(metadata)) {
            for (Map.Entry<String, Map<String, Object>> langData : localeDataMap.entrySet()) {
                Object text = langData.getValue() == null ? null : langData.getValue().get(localeField.key);
                if (isNotBlank(text)) {
                    localeField.getValue(true).put(langData.getKey(), text);
                }
            }
            LocaleValue<Object> localeValue = localeField.getValue(false);
            if (!bilingual || !localeField.controlField.isBilingual() || localeValue == null
                    || !isNotBlank(localeValue.get(firstLang))) {
                continue;
            }
            String first = localeValue.get(firstLang).toString();
            // Joins in place: firstLang zh_CN holding 名称 and en_US holding Name give en_US 名称 Name
            // under HORIZONTAL, or the two on separate lines under VERTICAL. The firstLang entry
            // and null entries stay as they are.
            for (Map.Entry<String, Object> entry : localeValue.entrySet()) {
                if (!entry.getKey().equals(firstLang) && entry.getValue() != null) {
                    entry.setValue(layout.join(first, entry.getValue().toString()));
                }
            }
        }
    }

    /**
     * Works for lang only: a field with no non-blank text of its own takes the text from
     * localeValueMap (locale key to language to text), and its own text always wins. The result
     * maps keys to the beans' own LocaleValue objects, so edits to it reach the beans; fields left
     * without any LocaleValue are omitted.
     */
    public Map<String, LocaleValue> mergeMetedata(Control control, Map<String, Map<String, Object>> localeValueMap, String lang) {
        Map<String, LocaleValue> result = new HashMap<>(16);
        for (LocaleField localeField : getLocaleFields(control)) {
            LocaleValue<Object> localeValue = localeField.getValue(false);
            Object cacheText = getText(localeValueMap, localeField.key, lang);
            if ((localeValue == null || !isNotBlank(localeValue.get(lang))) && isNotBlank(cacheText)) {
                localeValue = localeField.getValue(true);
                localeValue.put(lang, cacheText);
            }
            if (localeValue != null) {
                result.put(localeField.key, localeValue);
            }
        }
        return result;
    }

    /**
     * Changes no bean. Each field gets a new LocaleValue filled from localeValueMap's entry and
     * then overlaid with the bean's non-blank texts, so bean texts win per language. localeDataMap
     * must be non-null, and each of its inner language maps must be non-null and mutable.
     */
    public Map<String, LocaleValue> mergeBuildDataMap(PrintMetadata printMetadata, Map<String, Map<String, Object>> localeValueMap,
                                                      Map<String, Map<String, Object>> localeDataMap, String lang) {
        Map<String, LocaleValue> result = new HashMap<>(16);
        for (LocaleField localeField : getLocaleFields(printMetadata)) {
            LocaleValue<Object> merged = new LocaleValue<>();
            if (localeValueMap != null && localeValueMap.get(localeField.key) != null) {
                merged.putAll(localeValueMap.get(localeField.key));
            }
            LocaleValue<Object> own = localeField.getValue(false);
            if (own != null) {
                own.forEach((textLang, text) -> {
                    if (isNotBlank(text)) {
                        merged.put(textLang, text);
                    }
                });
            }
            result.put(localeField.key, merged);
            // Every key is written, as an empty string when that language has no text, so all
            // language maps end up with the same key set.
            localeDataMap.forEach((dataLang, data) -> data.put(localeField.key, ObjectUtils.defaultIfNull(merged.get(dataLang), "")));
        }
        return result;
    }

    /**
     * Takes the first non-blank of: the bean's text in lang, the map's text in lang, the bean's
     * text in defaultLang, the map's text in defaultLang; fields with none are omitted. Example:
     * bean {zh_CN: 名称}, map {en_US: Name}, lang en_US and defaultLang zh_CN give Name, while lang
     * ja_JP gives 名称.
     */
    public Map<String, Object> buildLocaleData(PrintMetadata printMetadata, Map<String, Map<String, Object>> key2LocaleValueMap,
                                               String lang, String defaultLang) {
        Map<String, Object> result = new LinkedHashMap<>(16);
        for (LocaleField localeField : getLocaleFields(printMetadata)) {
            Map<String, Object> own = localeField.getValue(false);
            Object text = ObjectUtils.firstNonNull(getText(own, lang), getText(key2LocaleValueMap, localeField.key, lang),
                    getText(own, defaultLang), getText(key2LocaleValueMap, localeField.key, defaultLang));
            if (text != null) {
                result.put(localeField.key, text);
            }
        }
        return result;
    }

    public void setOriLang(String oriLang) {
        this.oriLang = oriLang;
    }

    public void setLangLayout(LangLayout langLayout) {
        this.langLayout = langLayout;
    }

    /**
     * Null stays null. CONTROL and CHILDS sources are converted by the converter for each child's
     * own type. A LocaleValue field wraps, under lang, the value converted to the map's value
     * type, e.g. Border for LocaleValue<Border>. Any other value goes to Jackson with the field's
     * full generic type.
     */
    private Object convertValue(Field field, ControlField.Type type, Object source, String lang) {
        if (source == null) {
            return null;
        }
        if (type == ControlField.Type.CONTROL) {
            return convertChild(source, lang);
        }
        if (type == ControlField.Type.CHILDS) {
            List<Control> children = new ArrayList<>();
            for (Object child : (List<?>) source) {
                children.add(convertChild(child, lang));
            }
            return children;
        }
        JavaType javaType = MAPPER.constructType(field.getGenericType());
        if (LocaleValue.class.isAssignableFrom(field.getType())) {
            LocaleValue<Object> localeValue = new LocaleValue<>();
            localeValue.put(lang, MAPPER.convertValue(source, javaType.getContentType()));
            return localeValue;
        }
        return MAPPER.convertValue(source, javaType);
    }

    @SuppressWarnings("unchecked")
    private static Control convertChild(Object source, String lang) {
        Map<String, Object> childMap = (Map<String, Object>) source;
        Object type = childMap.get("type");
        return PrintMetadataProxy.getDataConvert(type == null ? null : type.toString()).convert(childMap, lang);
    }

    /**
     * Nested controls are built recursively by this same instance, so its oriLang applies across
     * the whole tree. Null and frontendIgnore fields are omitted, and map keys follow getFields
     * order.
     */
    private DesignerMetadata buildDesignerMetadata(Control bean, String lang) {
        DesignerMetadata designerMetadata = new DesignerMetadata();
        for (Field field : getFields(bean.getClass())) {
            ControlField controlField = field.getAnnotation(ControlField.class);
            Object value = getValue(bean, field);
            if (value == null || controlField != null && controlField.frontendIgnore()) {
                continue;
            }
            ControlField.Type type = getType(controlField);
            if (type == ControlField.Type.CONTROL) {
                value = buildDesignerMetadata((Control) value, lang);
            } else if (type == ControlField.Type.CHILDS) {
                List<DesignerMetadata> children = new ArrayList<>();
                for (Object child : (List<?>) value) {
                    children.add(buildDesignerMetadata((Control) child, lang));
                }
                value = children;
            } else if (value instanceof LocaleValue) {
                value = getLangText((LocaleValue<?>) value, lang);
            }
            // A non-blank text in the replaceField's LocaleValue, for lang or else for oriLang,
            // overrides the field's own value.
            if (controlField != null && StringUtils.isNotEmpty(controlField.replaceField())) {
                Object replaceText = getLangText(getLocaleValue(bean, getField(bean.getClass(), controlField.replaceField()), false), lang);
                if (isNotBlank(replaceText)) {
                    value = replaceText;
                }
            }
            if (value != null) {
                designerMetadata.put(field.getName(), value);
            }
        }
        return designerMetadata;
    }

    /**
     * The value for lang, else for oriLang.
     */
    private Object getLangText(LocaleValue<?> localeValue, String lang) {
        // Only a missing or null entry for lang falls back to oriLang; an empty string for lang is
        // returned as it is.
        if (localeValue == null) {
            return null;
        }
        Object text = localeValue.get(lang);
        return text != null ? text : localeValue.get(oriLang);
    }

    /**
     * Collects depth-first: a control's locale fields and nested controls come in field order,
     * with each nested control's fields at that field's place, and buildLocaleData's result keeps
     * this order.
     */
    private static List<LocaleField> getLocaleFields(Control control) {
        List<LocaleField> localeFields = new ArrayList<>();
        collectLocaleFields(control, localeFields);
        return localeFields;
    }

    /**
     * Only annotated fields are visited, and a null control or child list adds nothing. Keys come
     * from control ids, so controls that share an id, or that have none (keys starting null.),
     * share entries in the translation maps.
     */
    private static void collectLocaleFields(Control control, List<LocaleField> localeFields) {
        if (control == null) {
            return;
        }
        for (Field field : getFields(control.getClass())) {
            ControlField controlField = field.getAnnotation(ControlField.class);
            if (controlField == null) {
                continue;
            }
            if (controlField.type() == ControlField.Type.CONTROL) {
                collectLocaleFields((Control) getValue(control, field), localeFields);
            } else if (controlField.type() == ControlField.Type.CHILDS) {
                List<?> children = (List<?>) getValue(control, field);
                if (children != null) {
                    children.forEach(child -> collectLocaleFields((Control) child, localeFields));
                }
            } else if (controlField.langConvert() && LocaleValue.class.isAssignableFrom(field.getType())) {
                localeFields.add(new LocaleField(control, field, controlField));
            }
        }
    }

    private static Object getText(Map<String, Map<String, Object>> textMap, String key, String lang) {
        return textMap == null ? null : getText(textMap.get(key), lang);
    }

    /**
     * The text for lang when it is not blank, else null.
     */
    private static Object getText(Map<String, Object> texts, String lang) {
        Object text = texts == null ? null : texts.get(lang);
        return isNotBlank(text) ? text : null;
    }

    private static boolean isNotBlank(Object text) {
        return text != null && StringUtils.isNotBlank(text.toString());
    }

    private static ControlField.Type getType(ControlField controlField) {
        return controlField == null ? ControlField.Type.NORMAL : controlField.type();
    }

    /**
     * Instance fields of the class and its superclasses, superclass fields first; IGNORE fields are left out.
     */
    private static List<Field> getFields(Class<?> beanClass) {
        // Walks up to Object. Each class's fields are added in reverse with addFirst and
        // superclasses are visited later, so superclass fields come first and each class keeps its
        // getDeclaredFields order; e.g. Control's id and type come before a subclass's fields.
        LinkedList<Field> fields = new LinkedList<>();
        for (Class<?> current = beanClass; current != null && current != Object.class; current = current.getSuperclass()) {
            Field[] declaredFields = current.getDeclaredFields();
            for (int i = declaredFields.length - 1; i >= 0; i--) {
                Field field = declaredFields[i];
                ControlField controlField = field.getAnnotation(ControlField.class);
                // Static and synthetic fields are skipped, and setAccessible lets get and set
                // reach private fields. Nothing is cached between calls.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && getType(controlField) != ControlField.Type.IGNORE) {
                    field.setAccessible(true);
                    fields.addFirst(field);
                }
            }
        }
        return fields;
    }

    private static Field getField(Class<?> beanClass, String name) {
        for (Field field : getFields(beanClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new KDBizException(beanClass.getSimpleName() + "." + name);
    }

    @SuppressWarnings("unchecked")
    private static LocaleValue<Object> getLocaleValue(Object bean, Field field, boolean create) {
        LocaleValue<Object> localeValue = (LocaleValue<Object>) getValue(bean, field);
        if (localeValue == null && create) {
            localeValue = new LocaleValue<>();
            setValue(bean, field, localeValue);
        }
        return localeValue;
    }

    private static Object getValue(Object bean, Field field) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new KDBizException(e.getMessage());
        }
    }

    private static void setValue(Object bean, Field field, Object value) {
        try {
            field.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new KDBizException(e.getMessage());
        }
    }

    /**
     * A locale field of one control.
     */
    private static class LocaleField {
        private final Control control;
        private final Field field;
        private final ControlField controlField;
        private final String key;

        LocaleField(Control control, Field field, ControlField controlField) {
            this.control = control;
            this.field = field;
            this.controlField = controlField;
            this.key = control.getId() + "." + field.getName();
        }

        LocaleValue<Object> getValue(boolean create) {
            return getLocaleValue(control, field, create);
        }
    }
}
