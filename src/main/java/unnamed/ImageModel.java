package unnamed;

/**
 * Model type of an ImageManager load overload; it carries nothing that a load reads.
 */
public class ImageModel {
}
