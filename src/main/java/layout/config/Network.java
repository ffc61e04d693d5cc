package layout.config;

/** Network a weighted step belongs to. */
interface Network
{
}
