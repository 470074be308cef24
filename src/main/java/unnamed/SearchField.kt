package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A one-line search box: shows [input]'s current text and hands every edit to [query]. */
@Composable
fun SearchField(input: () -> String, query: (String) -> Unit) {
    OutlinedTextField(
        value = input(),
        onValueChange = query,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
    )
}
