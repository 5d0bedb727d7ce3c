/*
 * Connects the ten view fields of ShipActivity to views in its layout, and later clears them. A
 * binding is built around the activity, by default searching from its window's decor view. It
 * looks up each id and assigns the cast view to the matching field. unbind can run only once: it
 * nulls the target reference and then every bound field.
 */
package com.dalsator.cn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ShipActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ShipActivity target;

    public ShipActivity_ViewBinding(ShipActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set for the lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    public ShipActivity_ViewBinding(ShipActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all ten views.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        target.tvDunwei = Utils.findRequiredViewAsType(source, R.id.tv_dunwei, "field 'tvDunwei'", TextView.class);
        target.tvZaike = Utils.findRequiredViewAsType(source, R.id.tv_zaike, "field 'tvZaike'", TextView.class);
        target.tvJiaban = Utils.findRequiredViewAsType(source, R.id.tv_jiaban, "field 'tvJiaban'", TextView.class);
        target.tvFangjian = Utils.findRequiredViewAsType(source, R.id.tv_fangjian, "field 'tvFangjian'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
        target.lvShip = Utils.findRequiredViewAsType(source, R.id.lv_ship, "field 'lvShip'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.imgBack = null;
        target.tvShipName = null;
        target.tvDunwei = null;
        target.tvZaike = null;
        target.tvJiaban = null;
        target.tvFangjian = null;
        target.tvContent = null;
        target.playerView = null;
        target.lvShip = null;
    }
}
