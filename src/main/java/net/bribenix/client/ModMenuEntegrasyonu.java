/*
 * Supplies Mod Menu with the AyarlarEkrani constructor reference as its factory for building this
 * mod's settings screen.
 */
package net.bribenix.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Mod Menu üzerinden Ayarlar ekranını açar. */
public class ModMenuEntegrasyonu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AyarlarEkrani::new;
    }
}
