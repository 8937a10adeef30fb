package com.sytedor.phonecontactscall;

public abstract class ExtensionSchemas {
    /**
     * Created unconditionally, so the lite schema is always available.
     */
    public static final com.google.protobuf.OooOOOo LITE_SCHEMA = new com.google.protobuf.OooOOOo();
    public static final com.google.protobuf.OooOOOo FULL_SCHEMA;

    static {
        // The full schema is only present when the full protobuf runtime is on the classpath.
        com.google.protobuf.OooOOOo schema = null;
        try {
            schema = (com.google.protobuf.OooOOOo) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
        }
        // This is null if the class is missing or its constructor throws, because every Exception
        // is swallowed.
        FULL_SCHEMA = schema;
    }
}
