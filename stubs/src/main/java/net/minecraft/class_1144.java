package net.minecraft;

import java.util.Locale;

/** Stand-in for the game's sound manager: a played sound is printed, not played. */
public class class_1144 {
    /** play: prints the sound, e.g. {@code [istemci ses] block.note_block.bell perde 1.00 ses 0.50}. */
    public void method_4873(class_1109 ses) {
        System.out.println(String.format(Locale.ROOT, "[istemci ses] %s perde %.2f ses %.2f",
                ses.ses().comp_3319().method_12832(), ses.perde(), ses.siddet()));
    }
}
