/*
 * Checks that IdMappingJsonFormat prints a dynamic protobuf message with its id and rev fields
 * renamed to _id and _rev, and that merging the printed JSON into an empty builder gives back an
 * equal message. The message type is built at run time from a descriptor proto, so the test needs
 * no generated classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import org.junit.Test;

/** Job: the id-mapping JSON format over the real protobuf-java-format printer and tokenizer. */
public class UtilAProtoJsonFormatTest {

    /**
     * Builds an optional string field whose number becomes its tag; tags 1 to 3 match the field
     * order expected in the printed JSON.
     */
    private static FieldDescriptorProto stringField(String name, int number) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setType(FieldDescriptorProto.Type.TYPE_STRING).setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    @Test
    public void idAndRevAreWrittenWithUnderscoresAndReadBack() throws Exception {
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("doc.proto")
                .addMessageType(DescriptorProto.newBuilder().setName("Doc")
                        .addField(stringField("id", 1)).addField(stringField("rev", 2)).addField(stringField("title", 3)))
                .build();
        // An empty dependency array works because the file imports nothing, and the bare name
        // "Doc" is found because the file declares no package.
        Descriptor doc = FileDescriptor.buildFrom(file, new FileDescriptor[0]).findMessageTypeByName("Doc");
        DynamicMessage message = DynamicMessage.newBuilder(doc)
                .setField(doc.findFieldByName("id"), "d1")
                .setField(doc.findFieldByName("rev"), "r2")
                .setField(doc.findFieldByName("title"), "t").build();

        String json = IdMappingJsonFormat.printToString(message);
        // Only id and rev gain an underscore while title keeps its name; the printer puts a space
        // after each colon but none after the commas.
        assertEquals("{\"_id\": \"d1\",\"_rev\": \"r2\",\"title\": \"t\"}", json);

        DynamicMessage.Builder parsed = DynamicMessage.newBuilder(doc);
        IdMappingJsonFormat.merge(json, parsed);
        // DynamicMessage equality compares field values, so this fails if _id or _rev is not
        // mapped back to its own field on merge.
        assertEquals(message, parsed.build());
    }
}
