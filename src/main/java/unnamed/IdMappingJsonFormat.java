/*
 * Converts protobuf messages to and from JSON through the JsonFormat library, routing every static
 * entry point through the two nested subclasses that rename fields. Parsing goes from merge to
 * mergeJson, which reads fields into the builder with an IdMappingParser until the closing brace;
 * printing goes from printToString to appendTo, which writes the message between braces with an
 * IdMappingPrinter.
 */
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
        // The input must start with "{", or consume throws ParseException; "{}" merges no fields,
        // and any text after the matching closing brace is not read.
        JsonFormat.Tokenizer tokenizer = new IdMappingParser(input);
        tokenizer.consume("{");
        while (!tokenizer.tryConsume("}")) {
            JsonFormat.mergeField(tokenizer, extensionRegistry, builder);
        }
    }

    /**
     * Prints only the unknown fields, wrapped in braces, with the same id and rev renaming that
     * whole messages get.
     */
    public static void printUnknownFields(UnknownFieldSet unknownFields, Appendable output) throws IOException {
        final JsonFormat.JsonGenerator generator = new IdMappingPrinter(output);
        generator.print("{");
        JsonFormat.printUnknownFields(unknownFields, generator);
        generator.print("}");
    }

    public static void merge(Readable input, Message.Builder builder) throws IOException {
        // Uses the empty registry, so no extensions are known while parsing.
        merge(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void merge(Readable input, ExtensionRegistry extensionRegistry, Message.Builder builder) throws IOException {
        // The whole Readable is read into a StringBuilder before parsing starts.
        IdMappingJsonFormat.mergeJson(JsonFormat.toStringBuilder(input), extensionRegistry, builder);
    }

    public static void merge(CharSequence input, Message.Builder builder)
            throws ParseException {
        IdMappingJsonFormat.mergeJson(input, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void appendTo(Message message, Appendable output)
            throws IOException {
        IdMappingPrinter generator = new IdMappingPrinter(output);
        generator.print("{");
        JsonFormat.print(message, generator);
        generator.print("}");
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

    public static class IdMappingPrinter extends JsonFormat.JsonGenerator {
        public IdMappingPrinter(Appendable jsonOutput) {
            super(jsonOutput);
        }

        @Override
        public void print(CharSequence field) throws IOException {
            // Every piece of text passed to print is compared, not just field names, so any
            // printed piece equal to exactly "id" or "rev" is renamed; for example "id" is written
            // as "_id".
            if ("id".equals(field)) {
                super.print("_id");
            } else if ("rev".equals(field)) {
                super.print("_rev");
            } else {
                super.print(field);
            }
        }
    }

    public static class IdMappingParser extends JsonFormat.Tokenizer {

        public IdMappingParser(CharSequence input) {
            super(input);
        }

        /**
         * Reverses the printer's renaming when a field name is read: "_id" maps back to "id" and
         * "_rev" to "rev", while other names pass through unchanged.
         */
        @Override
        public String consumeIdentifier() throws ParseException {
            String field = super.consumeIdentifier();
            if ("_id".equals(field)) {
                return "id";
            } else if ("_rev".equals(field)) {
                return "rev";
            }
            return field;
        }
    }
}
