package net.minecraft;

/** Stand-in for the game's render tick counter; the frames it is handed to start on whole ticks. */
public interface class_9779 {
    class_9779 SABIT = new class_9779() {};
}
