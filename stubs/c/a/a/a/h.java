// Stand-in for Kit, the base of the Fabric SDK's kits (io.fabric.sdk.android; not served here).
// The app never writes this name; the obfuscated one is a guess.
package c.a.a.a;

public abstract class h {
}
