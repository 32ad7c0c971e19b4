package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

/**
 * JSON format that writes the fields "id" and "rev" as "_id" and "_rev" and reads them back.
 */
public class IdMappingJsonFormat extends JsonFormat {

    public static void mergeJson(CharSequence input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws ParseException {
        JsonFormat.u3007O8bxxtc tokenizer = new IdMappingParser(input);
        tokenizer.〇Ooobxxtc("{");
        while (!tokenizer.o〇0〇8o〇bxxtc("}")) {
            JsonFormat.o0o8〇bxxtc(tokenizer, extensionRegistry, builder);
        }
    }

    public static void printUnknownFields(UnknownFieldSet unknownFields, Appendable output) throws IOException {
        final JsonFormat.u3007Ooobxxtc generator = new IdMappingPrinter(output);
        generator.〇O8bxxtc("{");
        JsonFormat.〇80obxxtc(unknownFields, generator);
        generator.〇O8bxxtc("}");
    }

    public static void merge(Readable input, Message.Builder builder) throws IOException {
        merge(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void merge(Readable input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws IOException {
        IdMappingJsonFormat.mergeJson(JsonFormat.O〇bxxtc(input), extensionRegistry, builder);
    }

    public static void merge(CharSequence input, Message.Builder builder)
            throws ParseException {
        IdMappingJsonFormat.mergeJson(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void appendTo(Message message, Appendable output)
            throws IOException {
        IdMappingPrinter generator = new IdMappingPrinter(output);
        generator.〇O8bxxtc("{");
        JsonFormat.o8o0bxxtc(message, generator);
        generator.〇O8bxxtc("}");
    }

    public static String printToString(Message message) {
        try {
            StringBuilder text = new StringBuilder();
            appendTo(message, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static String printUnknownFieldsToString(UnknownFieldSet fields) {
        try {
            StringBuilder text = new StringBuilder();
            printUnknownFields(fields, text);
            return text.toString();
        } catch (IOException e) {
            throw new RuntimeException(
                    "Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    public static class IdMappingPrinter extends JsonFormat.u3007Ooobxxtc {
        public IdMappingPrinter(Appendable jsonOutput) {
            super(jsonOutput);
        }

        @Override
        public void 〇O8bxxtc(CharSequence field) throws IOException {
            if ("id".equals(field)) {
                super.〇O8bxxtc("_id");
            } else if ("rev".equals(field)) {
                super.〇O8bxxtc("_rev");
            } else {
                super.〇O8bxxtc(field);
            }
        }
    }

    public static class IdMappingParser extends JsonFormat.u3007O8bxxtc {

        public IdMappingParser(CharSequence input) {
            super(input);
        }

        @Override
        public String 〇Obxxtc() throws ParseException {
            String field = super.〇Obxxtc();
            if ("_id".equals(field)) {
                return "id";
            } else if ("_rev".equals(field)) {
                return "rev";
            }
            return field;
        }
    }
}
