package stubs.nfc;

import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that takes the place of Robolectric's own for the framework's
 * BasicTagTechnology, which connects to any tag without asking it. With none of its methods
 * replaced, connect() runs the framework's code and asks the tag, so a {@link StandInTag} that is
 * not an amiibo refuses, and MifareUltralight's reads find the connection they need. Registered
 * with {@code @Config(shadows = RealTagTechnology.class)}.
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class RealTagTechnology {
}
