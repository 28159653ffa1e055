// Stand-in for NEI's VisiblityData: which parts of NEI's overlay a GUI shows.
package codechicken.nei;

public class VisiblityData {

	public boolean showItemPanel = true;
	public boolean showItemSection = true;
}
