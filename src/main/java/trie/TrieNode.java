/*
 * A character trie node with child edges keyed by Character, a failure link, a key set and its
 * depth. step follows a child edge when one exists and otherwise falls back to the node's root.
 */
package trie;

import java.util.HashMap;
import java.util.TreeSet;

public final class TrieNode {
    public final HashMap children = new HashMap();

    public TrieNode failure;
    public TreeSet keys;
    public final TrieNode root;
    public final int depth;

    public TrieNode() {
        depth = 0;
        root = this;
    }

    public TrieNode(int i) {
        this.depth = i;
        // Only depth 0 makes a node its own root. Any other depth leaves root null.
        this.root = i == 0 ? this : null;
    }

    /**
     * With no matching child, only a root node falls back to itself. Deeper nodes return null.
     */
    public final TrieNode step(Character ch) {
        TrieNode node = (TrieNode) children.get(ch);
        if (node == null) {
            TrieNode root = this.root;
            if (root != null) {
                node = root;
            }
        }
        return node;
    }
}
