/*
 * Holds at most one typed value in value_, and valueCase_ records which type is set: boolean,
 * float, integer, long, string, double or StringListMessage. The static setters overwrite both
 * fields together. The typed getters return value_ only when valueCase_ matches their case number,
 * and return a zero-like default otherwise. dynamicMethod answers the message runtime's requests
 * for instances, builders, schema and parser.
 */
package com.sytedor.phonecontactscall;

public final class ValueMessage extends LiteMessage {

    /**
     * valueCase_ uses these constants as case numbers; case 6, STRING_SET_FIELD_NUMBER, holds the
     * StringListMessage value.
     */
    public static final int BOOLEAN_FIELD_NUMBER = 1;
    public static final int DOUBLE_FIELD_NUMBER = 7;
    /**
     * Declared before the static block, so it is already constructed when registerDefaultInstance
     * runs, because static initializers execute in text order.
     */
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    public static final int FLOAT_FIELD_NUMBER = 2;
    public static final int INTEGER_FIELD_NUMBER = 3;
    public static final int LONG_FIELD_NUMBER = 4;
    private static volatile Tag PARSER;
    public static final int STRING_FIELD_NUMBER = 5;
    public static final int STRING_SET_FIELD_NUMBER = 6;
    private int bitField0_;
    private Object value_;
    /**
     * 0 means no value is set, and every getter then returns its default.
     */
    private int valueCase_ = 0;

    static {
        LiteMessage.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Each setter replaces whatever case was set before; for example, setInteger followed by
     * setLong leaves only the long.
     */
    public static void setLong(ValueMessage valueMessage, long j) {
        valueMessage.valueCase_ = 4;
        valueMessage.value_ = Long.valueOf(j);
    }

    public static void setString(ValueMessage valueMessage, String str) {
        valueMessage.getClass();
        // Throws NullPointerException on a null string before the message is changed, so null
        // never becomes the value.
        str.getClass();
        valueMessage.valueCase_ = 5;
        valueMessage.value_ = str;
    }

    public static void setMessage(ValueMessage valueMessage, Buildable value) {
        valueMessage.getClass();
        // Stores the result of build(), not the Buildable itself; getMessage later casts that
        // result to StringListMessage.
        valueMessage.value_ = value.build();
        valueMessage.valueCase_ = 6;
    }

    public static void setDouble(ValueMessage valueMessage, double d) {
        valueMessage.valueCase_ = 7;
        valueMessage.value_ = Double.valueOf(d);
    }

    public static void setFloat(ValueMessage valueMessage, float f) {
        valueMessage.valueCase_ = 2;
        valueMessage.value_ = Float.valueOf(f);
    }

    public static void setBoolean(ValueMessage valueMessage, boolean z) {
        valueMessage.valueCase_ = 1;
        valueMessage.value_ = Boolean.valueOf(z);
    }

    public static void setInteger(ValueMessage valueMessage, int i) {
        valueMessage.valueCase_ = 3;
        valueMessage.value_ = Integer.valueOf(i);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getBoolean() {
        if (this.valueCase_ == 1) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final double getDouble() {
        if (this.valueCase_ == 7) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    public final float getFloat() {
        if (this.valueCase_ == 2) {
            return ((Float) this.value_).floatValue();
        }
        return 0.0f;
    }

    public final ValueCase getValueCase() {
        return ValueCase.forNumber(this.valueCase_);
    }

    /**
     * Reads value_ only for case 4; for example, after setInteger(m, 5), getLong() returns 0L
     * because valueCase_ is 3.
     */
    public final long getLong() {
        if (this.valueCase_ == 4) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    /**
     * Calls dynamicMethod on the default instance, which returns a new ValueMessageBuilder seeded
     * with DEFAULT_INSTANCE.
     */
    public static ValueMessageBuilder newBuilder() {
        ValueMessage valueMessage = DEFAULT_INSTANCE;
        valueMessage.getClass();
        MessageBuilder messageBuilder = (MessageBuilder) valueMessage.dynamicMethod(MessageMethod.NEW_BUILDER);
        return (ValueMessageBuilder) messageBuilder;
    }

    public final int getInteger() {
        if (this.valueCase_ == 3) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    public final StringListMessage getMessage() {
        if (this.valueCase_ == 6) {
            return (StringListMessage) this.value_;
        }
        // When another case is set, returns the shared default StringListMessage instead of null.
        return StringListMessage.getDefaultInstance();
    }

    public final String getString() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    @Override
    public final Object dynamicMethod(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage();
            case NEW_BUILDER:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Lists the fields in the order value_, valueCase_, bitField0_, followed by the
                // StringListMessage class.
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"value_", "valueCase_", "bitField0_", StringListMessage.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // parser is created lazily with double-checked locking
                Tag parser = PARSER;
                // The volatile read outside the lock skips synchronization once a parser exists;
                // the second read inside the lock keeps two threads from each creating a parser.
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
