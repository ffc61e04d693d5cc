package layout.config;

/** An item with a weight. */
class WeightedItem
{
  final double weight;
  final Object item;

  WeightedItem(double weight, Object item)
  {
    this.weight = weight;
    this.item = item;
  }
}
