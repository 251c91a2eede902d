package net.minecraft;

/** Stand-in for the game's screen handler: the stack held on the cursor. */
public class class_1703 {
    private class_1799 imlec = class_1799.field_8037;

    public class_1799 method_34255() {
        return imlec;
    }

    public void method_34254(class_1799 esya) {
        imlec = esya;
    }
}
