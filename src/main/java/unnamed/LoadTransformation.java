package unnamed;

/**
 * Transformation type of ImageManager load overloads; it carries nothing that a load reads.
 */
public class LoadTransformation {
}
