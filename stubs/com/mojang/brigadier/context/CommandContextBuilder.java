// Stand-in for Brigadier's CommandContextBuilder: what a parse has found so far.
package com.mojang.brigadier.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class CommandContextBuilder<S> {
    private final S source;
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private final List<Integer> nodeStarts = new ArrayList<>();
    private Command<S> command;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        copy.nodeStarts.addAll(nodeStarts);
        copy.command = command;
        return copy;
    }

    public S getSource() {
        return source;
    }

    public void withArgument(String name, ParsedArgument<S, ?> argument) {
        arguments.put(name, argument);
    }

    public void withNode(CommandNode<S> node, int start) {
        nodes.add(node);
        nodeStarts.add(start);
    }

    public void withCommand(Command<S> command) {
        this.command = command;
    }

    public List<CommandNode<S>> getNodes() {
        return nodes;
    }

    public List<Integer> getNodeStarts() {
        return nodeStarts;
    }

    public CommandContext<S> build(String input) {
        return new CommandContext<>(source, input, arguments, command);
    }
}
