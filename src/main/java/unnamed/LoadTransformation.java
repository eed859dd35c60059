package unnamed;

/**
 * Transformation type of ImageManager load overloads; it carries nothing that a load reads, the
 * corner radius passed beside it is applied.
 */
public class LoadTransformation {
}
