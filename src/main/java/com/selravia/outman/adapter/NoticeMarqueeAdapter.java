/*
 * Fills a scrolling marquee with notice titles: onCreateView inflates one text row and onBindView
 * writes the title of the notice at that position into it. Tapping a row opens the notice through
 * EnterpriseFragment's web-page helper with the notice web type.
 */
package com.selravia.outman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.fragment.EnterpriseFragment;
import com.selravia.outman.models.enterprise.NoticeItem;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.List;

public class NoticeMarqueeAdapter extends com.stx.xmarqueeview.XMarqueeViewAdapter<NoticeItem> {

    private Context context;

    public NoticeMarqueeAdapter(List<NoticeItem> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with no parent, so layout params on the row's root are not applied here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marquee_text_item, null);
        return view;
    }

    @Override
    public void onBindView(View convertView, View itemView, int position) {
        NoticeItem item = (NoticeItem) mDatas.get(position);
        TextView content = (TextView) itemView.findViewById(R.id.tv_top);
        content.setText(item.getTitle());

        // A new listener is set on every bind, so a reused row opens the notice it shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterpriseFragment.Companion.openWebPage(item, EnterpriseFragment.Companion.getNoticeWebType(), "notice");
            }
        });
    }
}
