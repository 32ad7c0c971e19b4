package unnamed;

/** Checks an install-attribution answer before it is applied; the init params' AdConfig5 may hold one (getSplashService). */
public interface SplashService {
    void validate(AdListener2 result, BooleanListener listener);
}
