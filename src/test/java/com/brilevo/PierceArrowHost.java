/*
 * Stands in for the loader and the game. load reads the entrypoints from fabric.mod.json and runs
 * the main initializers, then the client ones, which fills the feature-renderer registration
 * event. renderer replays every callback in that event onto a new renderer, so load must run first
 * or the renderer gets no layers. main draws one slime through such a renderer and prints each
 * arrow that the context's dispatcher recorded.
 */
package com.brilevo;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

/** Does the host's part: starts the mod, builds a slime's renderer, draws it. Arguments: size, arrows. */
public class PierceArrowHost {
    public static void load() throws Exception {
        // Both the main and the client arrays must exist, because getAsJsonArray gives null for a
        // missing key and the loop then throws. Each call registers the listeners again, so
        // loading twice would add every layer twice.
        var entrypoints = JsonParser.parseReader(new InputStreamReader(PierceArrowHost.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static LivingEntityRenderer renderer(EntityType type, EntityModel model, EntityRendererProvider.Context context) {
        LivingEntityRenderer renderer = new LivingEntityRenderer(model);
        // The method reference serves as the RegistrationHelper, so each layer a callback
        // registers goes straight into this renderer's layer list, in registration order.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.forEach(callback -> callback.registerRenderers(type, renderer, renderer::m_115326_, context));
        return renderer;
    }

    /** A root, in a private field, with a child part holding one cube. */
    public static HierarchicalModel model() {
        return new HierarchicalModel() {
            // Once posed, the child's pivot (0, 20, 0) becomes a translation of 20 / 16 = 1.25,
            // and its cube spans 8 units around that point.
            private final ModelPart root = new ModelPart(List.of(), List.of(new ModelPart(List.of(new ModelPart.Cube(-4, -4, -4, 4, 4, 4)), List.of(), 0, 20, 0)), 0, 0, 0);

            @Override
            public ModelPart m_142109_() {
                return root;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        load();
        Slime slime = new Slime(new Level(), args.length > 0 ? Integer.parseInt(args[0]) : 2);
        slime.m_21317_(args.length > 1 ? Integer.parseInt(args[1]) : 3);
        var context = new EntityRendererProvider.Context();
        // Uses zero yaw and partial tick, no buffer source and light 0. Only the layers run, and
        // the context's dispatcher records each arrow they draw.
        renderer(new EntityType(), model(), context).m_7392_(slime, 0, 0, new PoseStack(), null, 0);
        for (var drawn : context.m_174022_().drawn) {
            System.out.printf("arrow at %s, yaw %.1f, pitch %.1f%n", drawn.pose().getTranslation(new Vector3f()),
                    drawn.entity().m_146908_(), drawn.entity().m_146909_());
        }
    }
}
