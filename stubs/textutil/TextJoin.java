// Stand-in for a string-joining helper of AndroidX core: appends both parts to the builder.
package textutil;

public class TextJoin {

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
