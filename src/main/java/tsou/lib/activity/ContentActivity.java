/*
 * Shows one list item as its title above its description, in a vertical layout built in code. It
 * reads the item from the Intent extra "bean", which Skip puts there.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.base.TsouBean;

/**
 * Shows the title and the description of the bean that Skip hands in.
 */
public class ContentActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Intent must carry a TsouBean under "bean". Without it, bean is null and getTitle
		// throws.
		TsouBean bean = (TsouBean) getIntent().getSerializableExtra("bean");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(bean.getTitle());
		// The title goes in first, so it is child 0 and the description is child 1.
		// ListTestCase.assertOpened reads the views in that order.
		layout.addView(title);
		TextView des = new TextView(this);
		des.setText(bean.getDes());
		layout.addView(des);
		setContentView(layout);
	}
}
