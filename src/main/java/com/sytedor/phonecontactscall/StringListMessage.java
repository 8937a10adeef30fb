/*
 * A lite message with one repeated string field, number 1, backed by strings_. At class load a
 * default instance is created and registered, and newBuilder and the runtime both reach this type
 * through dispatchMethod. That method answers each request for a new instance, builder, schema
 * info, default instance, parser or initialization flag. addAllStrings first ensures strings_ is a
 * mutable copy, then appends elements. If it meets a null, it rolls back what that call added
 * before throwing.
 */
package com.sytedor.phonecontactscall;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringListMessage extends LiteMessage {
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static final StringListMessage DEFAULT_INSTANCE;
    /**
     * Created lazily under GET_PARSER. It is volatile so a thread that reads it as non-null sees a
     * fully built parser.
     */
    private static volatile MessageParser PARSER;
    // Field name is looked up by the message schema ("strings_").
    private MessageList strings_ = StringLists.EMPTY_LIST;

    static {
        StringListMessage instance = new StringListMessage();
        DEFAULT_INSTANCE = instance;
        // Registered at class load so the runtime can look up the default instance by class.
        LiteMessage.registerDefaultInstance(StringListMessage.class, instance);
    }

    public static void addAllStrings(StringListMessage stringListMessage, Iterable iterable) {
        MessageList current = stringListMessage.strings_;
        // An immutable list, such as the shared empty one, is first replaced by a mutable copy.
        // The copy gets capacity 10 when the list is empty and double the size otherwise, so 4
        // elements give 8.
        if (!((BaseMessageList) current).isMutable) {
            int size = current.size();
            stringListMessage.strings_ = current.copyWithCapacity(size == 0 ? 10 : size * 2);
        }
        List list = stringListMessage.strings_;
        Charset charset = MessageCharsets.DEFAULT_CHARSET;
        // Throws NullPointerException right away if iterable is null.
        iterable.getClass();
        // A ByteStringList source is copied element by element, and byte sequences are added as
        // bytes instead of being converted to strings.
        if (iterable instanceof ByteStringList) {
            List elements = ((ByteStringList) iterable).getUnderlyingElements();
            ByteStringList target = (ByteStringList) list;
            int size2 = list.size();
            for (Object obj : elements) {
                // On a null element, every item added by this call is removed before throwing,
                // which leaves the list as it was. The index in the message counts only the new
                // items, so a null third element reports index 2.
                if (obj == null) {
                    String str = "Element at index " + (target.size() - size2) + " is null.";
                    for (int size3 = target.size() - 1; size3 >= size2; size3--) {
                        target.remove(size3);
                    }
                    throw new NullPointerException(str);
                }
                if (obj instanceof ByteSequence) {
                    target.addBytes((ByteSequence) obj);
                } else {
                    target.add((String) obj);
                }
            }
        } else if (iterable instanceof PrimitiveCollection) {
            // A primitive collection is appended with a single addAll call.
            list.addAll((Collection) iterable);
        } else {
            // An ArrayList target is grown once to its final size instead of growing repeatedly
            // during the loop.
            if ((list instanceof ArrayList) && (iterable instanceof Collection)) {
                ArrayList arrayList = (ArrayList) list;
                int size4 = list.size();
                arrayList.ensureCapacity(((Collection) iterable).size() + size4);
            }
            int size5 = list.size();
            for (Object obj2 : iterable) {
                // Follows the same rule as the branch above: items added by this call are removed,
                // and then the NullPointerException reports the null's position in the source.
                if (obj2 == null) {
                    String str2 = "Element at index " + (list.size() - size5) + " is null.";
                    for (int size6 = list.size() - 1; size6 >= size5; size6--) {
                        list.remove(size6);
                    }
                    throw new NullPointerException(str2);
                }
                list.add(obj2);
            }
        }
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringListMessageBuilder newBuilder() {
        StringListMessage stringListMessage = DEFAULT_INSTANCE;
        stringListMessage.getClass();
        // The builder comes from the default instance through dispatchMethod, not from a direct
        // constructor call.
        return (StringListMessageBuilder) ((LiteMessageBuilder) stringListMessage.dispatchMethod(MessageMethod.NEW_BUILDER));
    }

    @Override
    public final Object dispatchMethod(MessageMethod method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringListMessage();
            case NEW_BUILDER:
                return new StringListMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The schema string is empty, and the object list names the single backing field.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"strings_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                // Double-checked locking: a second read inside the class lock stops two threads
                // from each creating a parser.
                if (parser == null) {
                    synchronized (StringListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 whatever the content is, so instances always count as initialized, and
                // the setter case below ignores its argument.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method request is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the field's own list object, not a copy.
     */
    public final MessageList getStringsList() {
        return this.strings_;
    }
}
