package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TitleComponent(
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
    hasHeader: Boolean = false,
) {
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = if (hasHeader) 12.dp else 72.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title20(title = title)

        subTitle?.let {
            Body16(
                text = it,
                modifier = Modifier.padding(top = 12.dp),
                color = ColorTheme.subTextColor
            )
        }
    }
}
