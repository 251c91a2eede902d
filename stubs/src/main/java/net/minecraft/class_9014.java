package net.minecraft;

/** Stand-in for the game's score access. */
public interface class_9014 {
    void method_55410(int puan);

    void method_55412(class_9021 bicim);
}
