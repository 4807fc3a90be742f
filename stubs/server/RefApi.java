// Part of the stand-in for the app's backend (which can't be had): reference data: regions, category trees.
package server;

import java.util.ArrayList;
import java.util.List;

import server.Model.Category;
import server.Model.Region;
import server.Model.Shop;
import server.Model.User;

/** Lists the app reads to fill pickers (api.md §6 #68, §13). Later reference lists (carriers, reasons) go here too. */
public class RefApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Currency/getregionlist", this::regions);
        s.route("/Api/Currency/getcategory", this::categories);
        s.route("Api/Currency/getcancelreason", r -> r.db.cancelReasons);
        s.route("/Api/Api/getshippinglist", this::carriers);
    }

    /** [{id, name, regiontwo:[{id, name, regionthree:[{id, name}]}]}] */
    Object regions(Req r) {
        List<Object> out = new ArrayList<>();
        for (Region p : children(r.db, 0)) {
            List<Object> two = new ArrayList<>();
            for (Region c : children(r.db, p.id)) {
                List<Object> three = new ArrayList<>();
                for (Region d : children(r.db, c.id)) three.add(Util.obj("id", d.id, "name", d.name));
                two.add(Util.obj("id", c.id, "name", c.name, "regionthree", three));
            }
            out.add(Util.obj("id", p.id, "name", p.name, "regiontwo", two));
        }
        return out;
    }

    /**
     * typeid 0 interests, 1 business categories: {list:[{title, secondlist:[{id, title, selected}]}]}; selected (0/1)
     * marks the caller's interests, or the business categories of the caller's shop.
     */
    Object categories(Req r) {
        boolean business = r.str("typeid").equals("1");
        User u = r.user();
        List<Integer> chosen = new ArrayList<>();
        if (u != null && !business) chosen = u.interests;
        Shop shop = r.db.shopOf(u);
        if (shop != null && business) chosen = shop.cateIds;
        List<Object> list = new ArrayList<>();
        for (Category top : r.db.categories(business ? Category.BUSINESS : Category.INTEREST, 0)) {
            List<Object> second = new ArrayList<>();
            for (Category c : r.db.categories(top.kind, top.id)) {
                second.add(Util.obj("id", c.id, "title", c.name, "thumb", r.server.url(c.thumb),
                        "selected", chosen.contains(c.id) ? 1 : 0));
            }
            list.add(Util.obj("id", top.id, "title", top.name, "secondlist", second));
        }
        return Util.obj("list", list);
    }

    /** ShippinglistItem [{id, name}]: the carriers. */
    Object carriers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Model.Named c : r.db.carriers) out.add(Util.obj("id", c.id, "name", c.name));
        return out;
    }

    private static List<Region> children(Db db, int parent) {
        return Util.where(db.regions, x -> x.parent == parent);
    }
}
