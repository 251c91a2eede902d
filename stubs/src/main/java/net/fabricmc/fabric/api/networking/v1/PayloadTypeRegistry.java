package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's payload type registry: keeps each payload's codec, one list a direction. */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();

    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> kodekler = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (kodekler.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Payload type already registered: " + id.comp_2242());
    }

    /** Sends the payload through its codec: encoded to a buffer, decoded back as the other side sees it. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T kodla(T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) kodekler.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().comp_2242());
        class_9129 tampon = new class_9129();
        codec.method_56422(tampon, payload);
        return codec.method_56421(tampon);
    }
}
