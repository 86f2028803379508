// Plain stand-in for an interface of the Tencent open SDK fragment that the tree keeps in package auth,
// written for this project: shape.corner.CornerTreatment declares it implements it and calls nothing of it.
package auth;

public interface AuthListener {
}
