/*
 * A plain ItemTE on the default item texture sheet.
 */
package thermalexpansion.core.item;

public class ItemPainter extends ItemTE {

	public ItemPainter(int itemId) {

		super(itemId);
	}

}
