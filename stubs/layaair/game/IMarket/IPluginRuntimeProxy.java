/* Stand-in for the game engine's runtime proxy type (the engine is not served here). */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
