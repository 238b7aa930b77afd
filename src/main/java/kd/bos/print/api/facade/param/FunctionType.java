package kd.bos.print.api.facade.param;

/**
 * 公式函数类型; the value is the trailing digit of a function definition.
 */
public enum FunctionType {
    NORMAL(0),
    AGGREGATE(1),
    AGGREGATE_IF(2);

    private int value;

    FunctionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
