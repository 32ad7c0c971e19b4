/*
 * Rewrites every .class file under the folder given in args[0] in place, changing each class name
 * that starts with a prefix in NAMES. It first collects all matching paths, then runs each file
 * through ASM: ClassReader feeds a ClassRemapper that uses the anonymous Remapper, and the result
 * goes into a ClassWriter. The rewritten bytes replace the original file.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Points the old support-library names in the classes under the given folder at their androidx
 * (and material) classes, as the Android build's jetifier does for a library built on the support
 * library. Only the names the refresh kernel uses are listed.
 */
public class Jetify {
    /**
     * Prefixes in slash-separated internal form. Some end in a slash and cover a whole package.
     * Others end mid-name, so "NestedScrolling" also covers NestedScrollingChild, which becomes
     * "androidx/core/view/NestedScrollingChild".
     */
    private static final String[][] NAMES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                // Entries are tried in order and the first match wins. The matched prefix is
                // swapped and the rest of the name is kept.
                for (String[] n : NAMES) {
                    if (name.startsWith(n[0])) {
                        return n[1] + name.substring(n[0].length());
                    }
                }
                // A name matching no prefix comes back unchanged.
                return name;
            }
        };
        List<Path> classes;
        // Paths are gathered into a list before any file is rewritten, and try-with-resources
        // closes the walk's stream.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            // Flag 0 recomputes neither frames nor stack sizes. The remapped values read from the
            // file are written back as they are.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(writer, remapper), 0);
            // The original file is overwritten with the remapped bytes.
            Files.write(p, writer.toByteArray());
        }
    }
}
