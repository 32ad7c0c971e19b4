package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ClassSignatureWriter {

    private ClassSignatureWriter() {
    }

    public static void writeClassSignature(TaskMonitor monitor, OutputStream
            outputStream, ClassMetadata classMetadata) throws IOException {
        ClassSignatureEmitter classSignatureEmitter = new ClassSignatureEmitter(classMetadata);
        classMetadata.getSignatureInfo().getTypeParameters().forEach(classSignatureEmitter::addTypeParameter);

        List<ObjectPackFilter> objectPackFilters = new ArrayList<>();

        for (CacheSource source : classMetadata.getInterfaces().getSources()) {
            objectPackFilters.add(new ObjectPackFilter(source));
        }

        classSignatureEmitter.setPackFilters(objectPackFilters);
        classSignatureEmitter.emit(monitor, outputStream);
    }
}
