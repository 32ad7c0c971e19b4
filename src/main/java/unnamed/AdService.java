package unnamed;

/** The base of the service class that the init params name. */
public interface AdService {
}
