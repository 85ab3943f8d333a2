package unsplash.api.service;

/**
 * Retrofit service of the Unsplash API; the client only creates it, no call uses it yet.
 */
public interface CollectionService {
}
