/*
 * Mixin accessor that lets code write the detached flag of Minecraft's Camera directly through a
 * generated setter.
 */
package com.gallavia.powerds.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {
    @Accessor
    void setDetached(boolean detached);
}
