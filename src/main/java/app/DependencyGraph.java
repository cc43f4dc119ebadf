/*
 * Checks Firebase components for dependency cycles. collectNodes builds one node per providing
 * component, with edges for direct-injection dependencies. sort then repeatedly removes nodes that
 * nothing depends on. If fewer nodes are removed than there are components, it throws
 * DependencyCycleException with the components still linked both ways. The passed list is not
 * reordered.
 */
package app;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DependencyGraph {
    DependencyGraph() {
    }

    // Topological sort of the components; throws if their dependencies form a cycle.
    public static void sort(List<com.google.firebase.components.Component<?>> list) {
        Set<Node> collectNodes = collectNodes(list);
        Set<Node> findRoots = findRoots(collectNodes);
        // Counts the nodes removed from the graph.
        int i = 0;
        while (!findRoots.isEmpty()) {
            Node next = findRoots.iterator().next();
            findRoots.remove(next);
            i++;
            for (Node node : next.deps) {
                // Removing this edge can leave the dependency with no dependents, which makes it a
                // new root.
                node.dependents.remove(next);
                if (node.dependents.isEmpty()) {
                    findRoots.add(node);
                }
            }
        }
        if (i != list.size()) {
            ArrayList arrayList = new ArrayList();
            for (Node node : collectNodes) {
                // These nodes still have both dependents and dependencies, so they lie on or
                // between cycles.
                if (!node.dependents.isEmpty() && !node.deps.isEmpty()) {
                    arrayList.add(node.component);
                }
            }
            throw new DependencyCycleException(arrayList);
        }
    }

    private static Set<Node> collectNodes(List<com.google.firebase.components.Component<?>> list) {
        HashMap<ComponentKey, Set<Node>> hashMap = new HashMap<>(list.size());
        for (com.google.firebase.components.Component<?> component : list) {
            Node node = new Node(component);
            for (Qualified qualified : component.getProvidedInterfaces()) {
                // The key's flag is the negation of isValue, so value and non-value providers of
                // one interface get separate keys.
                ComponentKey componentKey = new ComponentKey(qualified, !component.isValue());
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet());
                }
                Set set = (Set) hashMap.get(componentKey);
                // Several providers may share a key only when its flag is true. With a false flag,
                // a second provider throws.
                if (set.isEmpty() || componentKey.direct) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", qualified));
                }
            }
        }
        // A node that provides several interfaces is visited once per interface, and the set
        // additions make the repeats harmless.
        for (Set<Node> providers : hashMap.values()) {
            for (Node node : providers) {
                for (Dependency dependency : node.component.getDependencies()) {
                    if (dependency.isDirectInjection()) {
                        Set<Node> dependencyProviders = (Set) hashMap.get(new ComponentKey(dependency.getInterface(), dependency.isSet()));
                        // A dependency that no component provides adds no edge.
                        if (dependencyProviders != null) {
                            for (Node dependencyNode : dependencyProviders) {
                                node.deps.add(dependencyNode);
                                dependencyNode.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        // Merges all provider sets, so each node appears once.
        HashSet hashSet = new HashSet();
        for (Set<Node> nodes : hashMap.values()) {
            hashSet.addAll(nodes);
        }
        return hashSet;
    }

    private static Set<Node> findRoots(Set<Node> set) {
        HashSet hashSet = new HashSet();
        for (Node node : set) {
            if (node.dependents.isEmpty()) {
                hashSet.add(node);
            }
        }
        return hashSet;
    }

    static final class Node {
        final com.google.firebase.components.Component<?> component;
        /**
         * The nodes this one depends on.
         */
        final Set<Node> deps = new HashSet();
        /**
         * The nodes that depend on this one. Roots are nodes whose set is empty.
         */
        final Set<Node> dependents = new HashSet();

        Node(com.google.firebase.components.Component<?> component) {
            this.component = component;
        }
    }

    static final class ComponentKey {
        private final Qualified<?> qualified;
        final boolean direct;

        ComponentKey(Qualified<?> qualified, boolean direct) {
            this.qualified = qualified;
            this.direct = direct;
        }

        public final boolean equals(Object obj) {
            if (!(obj instanceof ComponentKey)) {
                return false;
            }
            ComponentKey componentKey = (ComponentKey) obj;
            if (!componentKey.qualified.equals(this.qualified) || componentKey.direct != this.direct) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The hash combines the same two fields that equals compares, so equal keys hash
            // alike.
            return ((this.qualified.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.direct).hashCode();
        }
    }
}
