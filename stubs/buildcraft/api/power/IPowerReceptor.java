// Stand-in for BuildCraft 3's IPowerReceptor: a tile that takes MJ through its power provider.
package buildcraft.api.power;

public interface IPowerReceptor {
	void setPowerProvider(IPowerProvider provider);

	IPowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
