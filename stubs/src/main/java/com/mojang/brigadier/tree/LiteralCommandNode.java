// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children;

    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command, Map<String, LiteralCommandNode<S>> children) {
        this.literal = literal;
        this.requirement = requirement;
        this.command = command;
        // Keeps the builder's map itself; a Brigadier node holds its own children.
        this.children = children;
    }

    public String getLiteral() { return literal; }

    public boolean canUse(S source) { return requirement.test(source); }

    public Command<S> getCommand() { return command; }

    public LiteralCommandNode<S> getChild(String name) { return children.get(name); }
}
