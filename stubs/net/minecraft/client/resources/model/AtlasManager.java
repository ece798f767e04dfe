// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

public class AtlasManager {
    /**
     * Ignores atlasLocation, which Minecraft uses to pick the atlas.
     */
    public TextureAtlasSprite get(SpriteId id) {
        Identifier texture = id.texture();
        if (AtlasManager.class.getResource("/assets/" + texture.namespace() + "/textures/" + texture.path() + ".png") == null) throw new IllegalStateException("Missing texture " + texture);
        return new TextureAtlasSprite(texture);
    }
}
