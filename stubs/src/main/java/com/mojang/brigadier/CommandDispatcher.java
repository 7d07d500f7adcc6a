// Stand-in for Brigadier's CommandDispatcher: literal nodes only, words split on spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command.build();
    }

    /** Walks the words down the tree; a word with no usable node, or a last node with no command, is an error. */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralCommandNode<S> node = root.build();
        int cursor = 0;
        for (String word : input.trim().split(" +")) {
            LiteralCommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                throw error(cursor == 0 ? "Unknown or incomplete command" : "Incorrect argument for command", input, cursor);
            }
            node = child;
            cursor += word.length() + 1;
        }
        if (node.getCommand() == null) throw error("Unknown or incomplete command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source));
    }

    private static CommandSyntaxException error(String message, String input, int cursor) {
        return new CommandSyntaxException(message + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]");
    }
}
