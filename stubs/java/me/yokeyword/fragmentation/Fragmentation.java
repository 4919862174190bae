// Stand-in for Fragmentation's global configuration entry point (builder().install()).
package me.yokeyword.fragmentation;

public class Fragmentation {

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
