package app.layout;

/**
 * Key of a value set through a ValueSetter.
 */
public class PropertyKey {
}
