package unnamed;

/** The name the request builders give to {@link JsonUtils2}. */
public class DeviceInfoHelper2 extends JsonUtils2 {
}
