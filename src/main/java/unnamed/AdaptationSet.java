package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.Collections;
import java.util.List;

/**
 * Represents a DASH Adaptation Set.
 */
public class AdaptationSet {

    public static final int ID_UNSET = -1;

    public final int id;
    public final int type;
    public final List<Representation> representations;
    public final List<SchemeIdValueKey> accessibilityDescriptors;
    public final List<SchemeIdValueKey> essentialProperties;
    public final List<SchemeIdValueKey> supplementalProperties;

    /**
     * @param type The type of the adaptation set.
     * @param representations The representations belonging to the adaptation set.
     * @param accessibilityDescriptors A list of accessibility descriptors.
     * @param supplementalProperties A list of supplemental property descriptors.
     */
    public AdaptationSet(
            int id,
            int type,
            List<Representation> representations,
            List<SchemeIdValueKey> accessibilityDescriptors,
            List<SchemeIdValueKey> essentialProperties,
            List<SchemeIdValueKey> supplementalProperties) {
        this.id = id;
        this.type = type;
        this.representations = Collections.unmodifiableList(representations);
        this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
        this.essentialProperties = Collections.unmodifiableList(essentialProperties);
        this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
    }
}
