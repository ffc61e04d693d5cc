/*
 * Holds one weighted step with its network, cost and score, linked to the step before it so a
 * chain can be followed back.
 */
package layout.config;

import layout.geometry.Bounds;

final class WeightedStep extends WeightedItem {

    public WeightedStep(Network owner, double weight, double cost, double score, WeightedStep previous) {
        super(weight, null);
        this.owner = owner;
        this.cost = cost;
        this.score = score;
        this.previous = previous;
    }

    final Network owner;
    final double cost;
    final double score;
    final WeightedStep previous;
    Bounds bounds;
}
