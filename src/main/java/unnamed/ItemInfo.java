/*
 * Turns a shop item's detail reply into serializable fields. The constructor reads the scalars,
 * fills the nested config and goods holders and flattens the picture and image lists with urls. It
 * also builds one PhotoItem per "photos" row and one Sku per "skus" row.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A shop item's detail (WsItemDetails): pictures, options and stock, buyers' photos, detail images. */
public final class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public ResponseStatus result;
	public long itemId;
	public String name;
	public String price;
	public int stock;
	/**
	 * Config and Goods are created here and made final, so the constructor fills their fields
	 * instead of replacing the objects.
	 */
	public final Config config = new Config();
	public final Goods goods = new Goods();
	public final ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	public ArrayList<String> images;
	public final ArrayList<Sku> skus = new ArrayList<Sku>();

	public ItemInfo(ReplyNode node) {
		result = new ResponseStatus(node.getNode("StatusInfo"));
		itemId = node.getLong("itemId");
		name = node.getString("name");
		price = node.getString("price");
		stock = node.getInt("stock");
		config.showCart = node.getNode("config").getBoolean("showCart");
		// Each "pictures" object gives only its "url" string, in the reply's order.
		goods.pictures = urls(node.getNode("goods").getList("pictures"));
		images = urls(node.getList("images"));
		for (ReplyNode row : node.getList("photos")) {
			photos.add(new PhotoItem(row));
		}
		// Only a row's "id" and "name" are kept for each option; other keys of the row are
		// ignored.
		for (ReplyNode row : node.getList("skus")) {
			Sku sku = new Sku();
			sku.id = row.getLong("id");
			sku.name = row.getString("name");
			skus.add(sku);
		}
	}

	/** The "url" of each object of a list. */
	static ArrayList<String> urls(ArrayList<ReplyNode> rows) {
		// A new list is built on each call, so an empty rows list gives an empty list, never a
		// shared one.
		ArrayList<String> list = new ArrayList<String>();
		for (ReplyNode row : rows) {
			list.add(row.getString("url"));
		}
		return list;
	}

	public static final class Config implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean showCart;
	}

	public static final class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public List<String> pictures;
	}

	/** One option of the item (colour, size...). */
	public static final class Sku implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String name;
	}
}
