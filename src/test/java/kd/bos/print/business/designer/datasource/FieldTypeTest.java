/*
 * Checks that each FieldType's code equals its constant name and that each kind carries its icon
 * and designer type; Number appears in the designer as Text.
 */
package kd.bos.print.business.designer.datasource;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FieldTypeTest {

    @Test
    public void fieldKindsCarryTheirIconAndDesignerType() {
        for (FieldType fieldType : FieldType.values()) {
            assertEquals(fieldType.name(), fieldType.getCode());
        }
        assertEquals(IconConst.NumberField, FieldType.Number.getIcon());
        assertEquals("Text", FieldType.Number.getType());
        assertEquals(IconConst.MultiLangField, FieldType.MultiLangField.getIcon());
        assertEquals("MultiLangField", FieldType.MultiLangField.getType());
    }
}
