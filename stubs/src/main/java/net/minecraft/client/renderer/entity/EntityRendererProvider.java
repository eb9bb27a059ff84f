// Stand-in for the game's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    /**
     * Each context owns a new dispatcher.
     */
    class Context {
        private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();

        public EntityRenderDispatcher m_174022_() { return dispatcher; }
    }
}
